/*
 * Navigation options: the pager's are single-top, reusing a destination already on top;
 * actionNavPostSingleSelf uses defaults.
 */
package app.ui.common

import androidx.navigation.NavOptions

object PostDirections {
    @JvmField val navOptions: NavOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
    @JvmField val postViewPagerNavOptions: NavOptions = navOptions
    @JvmField val actionNavPostSingleSelf: NavOptions = NavOptions.Builder().build()
}
