package unnamed;

/**
 * The channel's codec. The messenger carries objects as they are, so it has nothing to encode.
 */
public final class MessageCodec {
}
