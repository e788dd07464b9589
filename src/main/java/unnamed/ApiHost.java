package unnamed;

/** The geocoding API that the constructor handlers serve. */
public final class ApiHost {
    /**
     * The registrar whose messenger and instance manager the handlers use.
     */
    public final InstanceManagerApi registrar;

    public ApiHost(InstanceManagerApi registrar) {
        this.registrar = registrar;
    }
}
