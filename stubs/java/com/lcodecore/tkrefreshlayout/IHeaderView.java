// Stand-in for tkrefreshlayout's IHeaderView: a view shown at the top while refreshing.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();
}
