package app.handlers;

/**
 * A builder class for {@link RecordMessage}.
 */
public final class RecordMessageBuilder extends MessageBuilder<RecordMessage, RecordMessageBuilder>
    implements MessageView {

  /** Creates a new builder. */
  public RecordMessageBuilder() {
    // The initial state comes from the default RecordMessage instance.
    super(RecordMessage.getDefaultInstance());
  }

}
