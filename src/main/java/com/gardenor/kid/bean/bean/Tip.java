package com.gardenor.kid.bean.bean;

import java.io.Serializable;

/**
 * 体验课介绍视频的提示，随视频页的参数（"tips"）传过去；本版的视频页不读它的内容。
 */
public class Tip implements Serializable {
}
