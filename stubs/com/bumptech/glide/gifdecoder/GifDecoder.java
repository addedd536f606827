// Replaces Glide's GifDecoder (com.bumptech.glide.gifdecoder.GifDecoder): a type only; frames are decoded by the framework here.
package com.bumptech.glide.gifdecoder;

public interface GifDecoder {
}
