package com.zenbevio.www;

public class Constants {
    // The publisher's own reward slot ID goes here.
    public static String rewardAdId = "";
    // true: use TestAdIds.rewardAdId instead.
    public static boolean bTestID = true;
    // 0: ask before showing the video.
    public static int nStatus = 0;
}
