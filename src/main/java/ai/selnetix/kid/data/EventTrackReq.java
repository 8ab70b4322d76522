/*
 * A plain mutable bean. The outer object holds a list of EventsBean, and each EventsBean has one
 * getter and one setter per field, with no checks or defaults. Nothing is derived here, so unset
 * strings stay null, the map stays null and timestamp stays 0.
 */
package ai.selnetix.kid.data;

import java.util.List;
import java.util.Map;

/**
 * 埋点上报: a batch of stored events, as EventTrackHelper sends it.
 */
public class EventTrackReq {
    /**
     * Null until setEvents is called. The setter keeps the caller's list itself, not a copy, so
     * later changes to that list show through here.
     */
    private List<EventsBean> events;

    public List<EventsBean> getEvents() {
        return events;
    }

    public void setEvents(List<EventsBean> events) {
        this.events = events;
    }

    public static class EventsBean {
        private String app;
        private String app_version;
        private String event_id;
        private String event_type;
        /**
         * Free-form payload whose values may be any object. The setter stores the given map by
         * reference.
         */
        private Map<String, Object> event_value;
        /**
         * Held as a String here, while LoginRsp.UserBean holds gkidno as an int, so copying it
         * across needs a conversion.
         */
        private String gkidno;
        private String network_type;
        private String platform;
        private String source;
        /**
         * A primitive long, so a bean that was never filled reads 0 rather than null.
         */
        private long timestamp;

        public String getApp() {
            return app;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public String getEvent_id() {
            return event_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public String getEvent_type() {
            return event_type;
        }

        public void setEvent_type(String event_type) {
            this.event_type = event_type;
        }

        public Map<String, Object> getEvent_value() {
            return event_value;
        }

        public void setEvent_value(Map<String, Object> event_value) {
            this.event_value = event_value;
        }

        public String getGkidno() {
            return gkidno;
        }

        public void setGkidno(String gkidno) {
            this.gkidno = gkidno;
        }

        public String getNetwork_type() {
            return network_type;
        }

        public void setNetwork_type(String network_type) {
            this.network_type = network_type;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
