package stubserver;

/** The server replacement's calls for the personal and teacher centre. */
final class CenterCalls {
    private CenterCalls() {
    }

    static void register(StubServer s) {
    }
}
