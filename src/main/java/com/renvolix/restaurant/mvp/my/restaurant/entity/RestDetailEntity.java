/*
 * Serializable row model for a detail list. Each instance carries title, main text and content
 * strings, two flags for a bottom divider line and a separating block, and a RestItemOnClick
 * handler. Values are set through the full constructor or the setters. The no-argument constructor
 * leaves the strings and the handler null and both flags false.
 */
package com.renvolix.restaurant.mvp.my.restaurant.entity;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.my.restaurant.callBack.RestItemOnClick;

import java.io.Serializable;

public class RestDetailEntity extends BaseEntity<RestDetailEntity> implements Serializable
{
	private String title;//主标题
	private String mainText;//具体文本
	private String content;//内容
	private boolean showDividerLine;//显示底部分割线
	private boolean showDividerBlock;//显示隔断区域
	/**
	 * If the object held here is not Serializable, Java serialization of this entity throws
	 * NotSerializableException; a null handler serializes without error.
	 */
	private RestItemOnClick itemOnClick;
	
	public RestDetailEntity()
	{
	}
	
	public RestDetailEntity(String title, String mainText, String content, boolean showDividerLine, boolean showDividerBlock, RestItemOnClick itemOnClick)
	{
		this.title = title;
		this.mainText = mainText;
		this.content = content;
		this.showDividerLine = showDividerLine;
		this.showDividerBlock = showDividerBlock;
		this.itemOnClick = itemOnClick;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	public String getMainText()
	{
		return mainText;
	}
	
	public void setMainText(String mainText)
	{
		this.mainText = mainText;
	}
	
	public String getContent()
	{
		return content;
	}
	
	public void setContent(String content)
	{
		this.content = content;
	}
	
	public boolean isShowDividerLine()
	{
		return showDividerLine;
	}
	
	public void setShowDividerLine(boolean showDividerLine)
	{
		this.showDividerLine = showDividerLine;
	}
	
	public boolean isShowDividerBlock()
	{
		return showDividerBlock;
	}
	
	public void setShowDividerBlock(boolean showDividerBlock)
	{
		this.showDividerBlock = showDividerBlock;
	}
	
	public RestItemOnClick getItemOnClick()
	{
		return itemOnClick;
	}
	
	public void setItemOnClick(RestItemOnClick itemOnClick)
	{
		this.itemOnClick = itemOnClick;
	}
}
