/*
 * A read-mostly holder of the login reply. User and child have no setters and may be null when the
 * reply lacks them. The child's profile fields have setters so the client can update them in
 * place, while the child's id and level stay read-only.
 */
package ai.selnetix.kid.data;

/**
 * 登录结果: the user (token, id, gkid number) and the child, kept by NetworkApi and saved as JSON.
 */
public class LoginRsp {
    private UserBean user;
    /**
     * Null until filled from a reply. getChild returns it unchecked, so callers must handle null.
     */
    private ChildBean child;

    public UserBean getUser() {
        return user;
    }

    public ChildBean getChild() {
        return child;
    }

    public static class UserBean {
        private String id;
        private String token;
        /**
         * An int here, whereas EventsBean and MsgAudioReq carry gkidno as a String, so copying it
         * there needs a conversion.
         */
        private int gkidno;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public int getGkidno() {
            return gkidno;
        }
    }

    public static class ChildBean {
        private String id;
        private String avatar;
        private String gender;
        private String birthday;
        private String english_name;
        private String school_age;
        /**
         * A primitive, so a reply without a level reads as 0.
         */
        private int level;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getEnglish_name() {
            return english_name;
        }

        public void setEnglish_name(String english_name) {
            this.english_name = english_name;
        }

        public String getSchool_age() {
            return school_age;
        }

        public void setSchool_age(String school_age) {
            this.school_age = school_age;
        }

        public int getLevel() {
            return level;
        }
    }
}
