package com.evterix.epark.ui.activities.face.utils;

import com.evterix.epark.ui.activities.face.exception.FaceException;

/**
 * Reads one kind of face service reply.
 */
public interface Parser<T> {
    T parse(String json) throws FaceException;
}
