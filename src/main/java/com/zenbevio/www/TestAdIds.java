package com.zenbevio.www;

public class TestAdIds {
    // Huawei's published test slot for rewarded ads.
    public static final String rewardAdId = "testx9dtjwj8hp";
}
