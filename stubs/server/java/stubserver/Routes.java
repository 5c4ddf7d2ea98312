/* Stand-in server (see StubServer): one area's routes, in a class of stubserver.routes. */
package stubserver;

public interface Routes {
    void register(StubServer server);
}
