/*
 * Two-argument function reference held in the shared createSegmentRef. Given a numeric id and the
 * previous SegmentNode, it builds a new node with that id, links the previous node and reuses the
 * previous node's channel.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentFunction extends FunctionRef implements BinaryOperation {
    public static final CreateSegmentFunction createSegmentRef = new CreateSegmentFunction(2, ReceiverMarker.NONE, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1, 0);

    public CreateSegmentFunction(int arity, Object receiver, Class owner, String name, String signature, int argCount, int sideEffectFree) {
        super(arity, receiver, owner, name, signature, argCount, sideEffectFree);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long id = ((Number) obj).longValue();
        SegmentNode previous = (SegmentNode) obj2;
        // requireNonNull makes a previous node without a channel throw NullPointerException before
        // any node is built.
        return new SegmentNode(id, previous, Objects.requireNonNull(previous.channel), 0);
    }
}
