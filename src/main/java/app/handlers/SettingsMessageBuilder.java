package app.handlers;

/**
 * A builder class for {@link SettingsMessage}.
 */
public final class SettingsMessageBuilder extends MessageBuilder<SettingsMessage, SettingsMessageBuilder>
    implements MessageView {

  /** Creates a new builder. */
  public SettingsMessageBuilder() {
    super(SettingsMessage.getDefaultInstance());
  }
  /**
   * Starts from the default SettingsMessage, the same as the no-argument constructor.
   */
  public SettingsMessageBuilder(BuilderToken baseBuilder) {
    super(SettingsMessage.getDefaultInstance());
  }


}
