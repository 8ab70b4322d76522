/*
 * Top navigation of the open-class page: a list of entries, each with an id, a title and a url.
 */
package com.gardenor.baseclass.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公开课顶部导航
 */
public class OpenClassTopBean implements Serializable {

    public static class Navigation implements Serializable {
        public String id;
        public String title;
        public String url;
    }

    public List<Navigation> navigationList;
}
