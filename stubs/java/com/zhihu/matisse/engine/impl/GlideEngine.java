/* Stand-in for Matisse's Glide image engine (not served): the system picker shows its own thumbnails, so it holds nothing. */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
