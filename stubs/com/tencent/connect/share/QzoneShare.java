// Stand-in for the QQ SDK's share-to-Qzone parameter names (connect.share).
package com.tencent.connect.share;

public class QzoneShare {
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
    public static final String SHARE_TO_QZONE_KEY_IMAGE_URL = "imageUrl";
}
