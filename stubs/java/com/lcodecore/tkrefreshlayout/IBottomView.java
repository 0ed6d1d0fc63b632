// Stand-in for tkrefreshlayout's IBottomView: a view shown at the bottom while loading more.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();
}
