package unnamed;

/**
 * The font provider to ask: its authority and the query it answers.
 */
public final class FontsContractHelper {
    /**
     * Content authority of the provider, used to build the query uri.
     */
    public final String authority;
    public final String query;

    public FontsContractHelper(String authority, String query) {
        this.authority = authority;
        this.query = query;
    }
}
