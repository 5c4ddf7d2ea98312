/*
 * Describes one seat in the seat picker. It holds the seat's id, the list of points for the seat,
 * whether the seat can be chosen, and whether it is currently chosen.
 */
package com.evterix.epark.bean;

import android.graphics.Point;

import java.util.List;

/** 选座位中的数据 */
public class EPFixedWorkstationDto {
	public int id;
	//这个座位的点的集合
	public List<Point> datalist;
	public boolean canSelect; //是否可以选择，因为有可能这个座位已经被用的
	public EPFixedWorkstationDto(int id, List<Point> datalist,boolean canSelect) {
		super();
		this.id = id;
		this.datalist = datalist;
		this.canSelect = canSelect;
	}

	public boolean isSelect = false; //是否被选择,true表示被选择了
}
