/*
 * Holds the permission settings page as sections, each with a title and a list of PermissionInfo
 * entries carrying a type code, a title and a subtitle. There are only getters and setters and no
 * defaults, so any list is null when the reply leaves it out.
 */
package com.gardenor.account.bean;

import java.util.List;

/**
 * The app's permissions grouped by section, for the permission settings page.
 */
public class PermissionsResp {

    private List<PermissionGroup> permissionGroups;

    public List<PermissionGroup> getPermissionGroups() {
        return permissionGroups;
    }

    public void setPermissionGroups(List<PermissionGroup> permissionGroups) {
        this.permissionGroups = permissionGroups;
    }

    /**
     * One section of the page: a heading and its permissions in list order.
     */
    public static class PermissionGroup {
        private String sectionTitle;
        private List<PermissionInfo> list;

        public String getSectionTitle() {
            return sectionTitle;
        }

        public void setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
        }

        public List<PermissionInfo> getList() {
            return list;
        }

        public void setList(List<PermissionInfo> list) {
            this.list = list;
        }

        public static class PermissionInfo {
            /**
             * Type code of the permission; its values are not interpreted anywhere in this class.
             */
            private int type;
            private String title;
            private String subTitle;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }
        }
    }
}
