// Replaces Glide's Transition (com.bumptech.glide.request.transition.Transition): a type only; resources are shown without animation here.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
