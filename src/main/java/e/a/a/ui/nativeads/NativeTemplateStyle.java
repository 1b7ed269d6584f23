/*
 * Empty style type with no fields or methods, passed to TemplateView.setStyles.
 */
package e.a.a.ui.nativeads;

public final class NativeTemplateStyle {
}
