package stubserver;

/** The server replacement's calls for courses and lessons. */
final class CourseCalls {
    private CourseCalls() {
    }

    static void register(StubServer s) {
    }
}
