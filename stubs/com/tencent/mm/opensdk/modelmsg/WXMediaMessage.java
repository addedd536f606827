// Stand-in for the WeChat SDK's shared message (modelmsg).
package com.tencent.mm.opensdk.modelmsg;

public final class WXMediaMessage {
    /** Content of a shared message. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
