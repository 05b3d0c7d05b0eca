// Stand-in for the chat SDK's call engine, which no registry serves: it holds the current call
// session and nothing else. No audio or video is handled.
package cn.wildfirechat.avenginekit;

public class AVEngineKit {
    private static final AVEngineKit INSTANCE = new AVEngineKit();

    private CallSession currentSession;

    public static AVEngineKit Instance() {
        return INSTANCE;
    }

    public CallSession getCurrentSession() {
        return currentSession;
    }

    public CallSession startCall() {
        currentSession = new CallSession();
        return currentSession;
    }

    public class CallSession {

        public void endCall() {
            if (currentSession == this) {
                currentSession = null;
            }
        }
    }
}
