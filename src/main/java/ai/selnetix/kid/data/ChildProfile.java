/*
 * Wraps the child section of a profile reply. getChild returns the nested bean, which exposes
 * avatar, gender, birthday, English name and school age, all as strings with getters only.
 */
package ai.selnetix.kid.data;

/**
 * 孩子资料: the child part of the profile the backend returns.
 */
public class ChildProfile {
    private ChildBean child;

    public ChildBean getChild() {
        return child;
    }

    public static class ChildBean {
        private String avatar;
        private String gender;
        private String birthday;
        private String english_name;
        private String school_age;

        public String getAvatar() {
            return avatar;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getEnglish_name() {
            return english_name;
        }

        public String getSchool_age() {
            return school_age;
        }
    }
}
