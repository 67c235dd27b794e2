package stubserver;

/** The server replacement's calls for log-in, the profile and settings. */
final class AccountCalls {
    private AccountCalls() {
    }

    static void register(StubServer s) {
    }
}
