package ai.selnetix.kid.data;

/**
 * 评测服务的回复: ret 200 is success; finished marks the final result. The service may ask for its
 * final result to be held back by version.response_delay seconds.
 */
public class WsResult {
    private int ret;
    private boolean finished;
    private VersionBean version;

    public int getRet() {
        return ret;
    }

    public boolean isFinished() {
        return finished;
    }

    public VersionBean getVersion() {
        return version;
    }

    public static class VersionBean {
        private double response_delay;

        public double getResponse_delay() {
            return response_delay;
        }
    }
}
