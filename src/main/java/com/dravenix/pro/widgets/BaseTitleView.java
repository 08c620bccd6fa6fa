package com.dravenix.pro.widgets;

/**
 * Holds the title-bar layout and action enums shared by title views. It keeps no state of its own.
 */
public abstract class BaseTitleView {
	public static final float MIN_ALPHA = 0.5f;

	/**
	 * Each constant lists, in order, the items that title layout shows. TITLE_BACK_TEXT_OTHER and
	 * TITLE_BACK_TEXT_OTHER_IMAGE have the same description.
	 */
	public enum TitleType {
		/** 标题为文字，返回 */
		TITLE_BACK_TEXT,
		/** 标题为logo，返回 */
		TITLE_BACK_LOGO,
		/** 标题为logo，返回，分享 */
		TITLE_BACK_LOGO_SHARE,
		/** 标题为logo，返回，详情 */
		TITLE_BACK_LOGO_INFO,
		/** 标题为logo，返回，分享，详情 */
		TITLE_BACK_INFO_SHARE,
		/** 影片对比，返回，分享，logo */
		TITLE_BACK_LOGO_SHARE_COMPARE,
		/** 影片详情，返回，分享，logo */
		TITLE_BACK_LOGO_ADD_SHARE,
		/** 标题为logo，菜单 */
		TITLE_MENU_LOGO,
		/** 标题为logo，菜单，分享 */
		TITLE_MENU_LOGO_SHARE,
		/** 标题为logo，菜单，搜索 */
		TITLE_MENU_LOGO_SEARCH,
		/** 标题为logo，菜单，搜索，分享 */
		TITLE_MENU_LOGO_SEARCH_SHARE,
		/** 标题为日历 */
		TITLE_CALENDAR,
		/** 返回，标题, 筛选 */
		TITLE_BACK_TEXT_FILTER,
		/** 返回，标题，添加 */
		TITLE_BACK_TEXT_ADD,
		/** 返回，标题，保存 */
		TITLE_BACK_TEXT_SAVE,
		/** 返回，标题， 可自定义右侧item */
		TITLE_BACK_TEXT_OTHER,
		/** 返回，标题， 可自定义右侧item */
		TITLE_BACK_TEXT_OTHER_IMAGE,

		TITLE_BACK_TEXT_SEARCH_OTHER_IMAGE,
		/** 返回，logo，分享，搜索 */
		TITLE_BACK_LOGO_SEARCH_SHARE,
		/** 返回，标题，分享，比较，*/
		TITLE_BACK_TEXT_SHARE_COMPARE
	}

	/**
	 * Identifies which title-bar item was tapped. It is passed to
	 * ITitleViewActionListener.onEvent.
	 */
	public enum ActionType {
		/** 返回 */
		TYPE_BACK,
		/** 菜单 */
		TYPE_MENU,
		/** 闹钟 */
		TYPE_ALARM,
		/** 分享 */
		TYPE_SHARE,
		/** 详情 */
		TYPE_INFO,
		/** 搜索 */
		TYPE_SEARCH,
		/** 比较 */
		TYPE_COMPARE,
		/** 添加*/
		TYPE_ADD,
		/** 日历点击 */
		TYPE_CALENDAR_TEXT,
		/** 上一个月 */
		TYPE_CALENDAR_PREVIOUS,
		/** 下一个月 */
		TYPE_CALENDAR_NEXT,
		/** 筛选 */
		TYPE_FILTER,
		/** 保存 */
		TYPE_SAVE,
		/** 其他图标按钮 */
		TYPE_OTHER,
		/** 跳过（旧版登录标题） */
		TYPE_SKIP
	}

	/**
	 * 旧版登录标题的结构：显示logo或标题，是否带"跳过"
	 */
	public enum StructType {
		TYPE_LOGIN_SHOW_LOGO_ONLY,
		TYPE_LOGIN_SHOW_LOGO_SKIP,
		TYPE_LOGIN_SHOW_TITLE_ONLY,
		TYPE_LOGIN_SHOW_TITLE_SKIP
	}

	/**
	 * 旧版标题的点击回调：点击项和附带的参数
	 */
	public interface ITitleViewLActListener {
		void onEvent(BaseTitleView.ActionType type, String value);
	}

	/**
	 * 标题背景透明度（旧版首页、登录标题随滚动渐变），默认不处理
	 */
	public void setAlpha(float alpha) {
	}

	/**
	 * Gets one call per tap, with the ActionType of the item that was tapped.
	 */
	public interface ITitleViewActionListener {
		 void onEvent(BaseTitleView.ActionType type);
	}

	/** 标题栏背景色；没有背景层的标题栏（搜索标题栏）不处理 */
	public void setTitleBackGroundColor(int color) {
	}

	/** 标题文字；没有标题文字的标题栏（只显示 logo）不处理 */
	public void setTitleLabel(String labelName) {
	}

}
