/* Stand-in server (see StubServer): one part's routes, in class stubserver.routes.Part<letter>. */
package stubserver;

public interface Routes {
    void register(StubServer server);
}
