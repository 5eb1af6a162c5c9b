// Stand-in for Umeng's update service: the listener that UmengUpdateAgent.update answers.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
