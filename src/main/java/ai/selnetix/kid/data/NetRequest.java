/*
 * A log record of one request. The constructor takes every field at once, and the setters let the
 * outcome be filled in later on the same object: code, parameters, body, times, success, network
 * failure and reason. Only id, url, code, req_success and request_id can be read back.
 */
package ai.selnetix.kid.data;

/**
 * 请求日志: one request as NetworkApi logs it from start to end.
 */
public class NetRequest {
    /**
     * A boxed Long, so it can be null, unlike the other numbers here.
     */
    private Long id;
    private String udid;
    private String url;
    private int code;
    private String method;
    private String parameters;
    private String response_body;
    private long start_time;
    /**
     * The request's duration is end_time minus start_time; for example, start 1000 and end 1350
     * give 350.
     */
    private long end_time;
    private String network_type;
    private boolean req_success;
    /**
     * Set apart from req_success. The bean keeps both flags as given and derives neither from
     * code.
     */
    private boolean is_network_fail;
    private String fail_reason;
    /**
     * Has no setter, so only the constructor sets it.
     */
    private String request_id;

    public NetRequest(Long id, String udid, String url, int code, String method, String parameters, String response_body, long start_time, long end_time, String network_type, boolean req_success, boolean is_network_fail, String fail_reason, String request_id) {
        this.id = id;
        this.udid = udid;
        this.url = url;
        this.code = code;
        this.method = method;
        this.parameters = parameters;
        this.response_body = response_body;
        this.start_time = start_time;
        this.end_time = end_time;
        this.network_type = network_type;
        this.req_success = req_success;
        this.is_network_fail = is_network_fail;
        this.fail_reason = fail_reason;
        this.request_id = request_id;
    }

    public Long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public void setResponse_body(String response_body) {
        this.response_body = response_body;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public boolean getReq_success() {
        return req_success;
    }

    public void setReq_success(boolean req_success) {
        this.req_success = req_success;
    }

    public void setIs_network_fail(boolean is_network_fail) {
        this.is_network_fail = is_network_fail;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    public String getRequest_id() {
        return request_id;
    }
}
