package unnamed;

/** Bit 1 of flags marks a top-level callable. */
public abstract class FunctionRef extends CallableReference {
    /**
     * Only the lowest bit of flags is read; arity and the last argument are not kept.
     */
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int i) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }
}
