package stubserver;

/** The server replacement's calls for communities. */
final class CommunityCalls {
    private CommunityCalls() {
    }

    static void register(StubServer s) {
    }
}
