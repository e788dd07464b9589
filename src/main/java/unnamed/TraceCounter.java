package unnamed;

public final class TraceCounter {
    public static int count;
}
