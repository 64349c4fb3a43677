// Stand-in for the XUI library's crop handle enum, which no registry serves here.
package com.xuexiang.xui.widget.imageview.crop;

enum Handle {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, CENTER
}
