package unnamed;

public interface ExtendedInterface extends FunctionType {
}
