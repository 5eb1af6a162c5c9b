// Stand-in for Umeng's update service: the update that is offered.
package com.umeng.update;

public class UpdateResponse {
    public final String version;

    public UpdateResponse(String version) {
        this.version = version;
    }
}
