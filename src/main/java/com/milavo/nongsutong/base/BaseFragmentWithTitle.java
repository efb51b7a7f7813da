/*
 * Adds a toolbar with back button, title and menu button to BaseFragment, each bound optionally
 * from the layout. setUpToolbar picks the mode: MODE_NONE leaves the toolbar untouched, MODE_BACK
 * adds the default back button, and any other mode skips the back button but still sets title and
 * menu. The back button finishes the host activity unless onNavigationBtnClicked is overridden,
 * and the menu button calls onMenuClick.
 */
package com.milavo.nongsutong.base;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.milavo.nongsutong.R;

public abstract class BaseFragmentWithTitle extends BaseFragment {
    @Nullable
    @BindView(R.id.toolbar_back)
    TextView toolbar_back;

    @Nullable
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Nullable
    @BindView(R.id.toolbar_menu)
    TextView toolbar_menu;

    public static final int MODE_BACK = 0;
    public static final int MODE_DRAWER = 1;
    public static final int MODE_NONE = 2;
    public static final int MODE_HOME = 3;

    /**
     * 设置title
     */
    protected void setUpToolbar(int title, int menu, int mode) {
        // For example setUpToolbar(title, 0, MODE_HOME) sets the title and hides the menu, but
        // leaves the back button as the layout has it.
        switch (mode) {
            case MODE_NONE:
                return;
            case MODE_BACK:
                setUpBack(R.mipmap.icon_common_back, getString(R.string.common_back));
                break;
        }
        setUpTitle(title);
        setUpMenu(menu);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setUpTitle(int title) {
        // Ids of zero or less, or a layout without a title view, leave the existing text
        // unchanged.
        if (title > 0 && toolbar_title != null) toolbar_title.setText(title);
    }

    /**
     * 返回按钮配置
     */
    protected void setUpBack(int drawableId, String text) {
        setUpBack(drawableId, text, R.color.c_ff666666);
    }

    protected void setUpBack(int drawableId, String text, int textColorId) {
        assert toolbar_back != null;
        // A drawable id of zero or less removes the back button with GONE, whereas setUpMenu uses
        // INVISIBLE and so keeps the menu's space.
        if (drawableId <= 0) {
            toolbar_back.setVisibility(View.GONE);
        } else {
            Drawable drawable = getResources().getDrawable(drawableId);
            // setCompoundDrawables draws nothing without bounds, so they are taken from the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            toolbar_back.setVisibility(View.VISIBLE);
            toolbar_back.setCompoundDrawables(drawable, null, null, null);
            toolbar_back.setText(text);
            toolbar_back.setTextColor(getResources().getColor(textColorId));
            toolbar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationBtnClicked();
                }
            });
        }
    }

    /**
     * 菜单按钮
     *
     * @param menuId
     */
    protected void setUpMenu(int menuId) {
        assert toolbar_menu != null;
        // Same handling as the back button, but with no text and an icon only.
        if (menuId <= 0) {
            toolbar_menu.setVisibility(View.INVISIBLE);
        } else {
            Drawable drawable = getResources().getDrawable(menuId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            toolbar_menu.setVisibility(View.VISIBLE);
            toolbar_menu.setCompoundDrawables(drawable, null, null, null);
            toolbar_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClick();
                }
            });
        }
    }

    /**
     * 菜单按钮点击
     */
    protected void onMenuClick() {
    }

    protected void onNavigationBtnClicked() {
        // Uses the activity captured in BaseFragment.onCreate.
        activity.finish();
    }
}
