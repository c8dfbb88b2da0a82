/*
 * Serializable holder of five public string fields for one category entry, with no methods and no
 * validation of the codes listed below.
 */
package com.prirolix.sousoustore.newhome.model;

import java.io.Serializable;

public class NewHomeIndustryModel implements Serializable{
	public String type;			//品类type[1=进入后跳转商品列表、2=进入后跳转商家列表、3=进入后跳转web、4=进入跳转自定义]
	public String recom_name;	//品类名
	public String recom_icon;	//品类图
	public String provice;		//省编号
	public String recom_url;	//品类限制商品（国际化改如下）：[国内商品限制=国货崛起、海淘商品限制=海淘精选、国内商家限制=品牌馆]
							//品类限制商家：[国内商品限制=国货品牌、海淘商家限制=海淘精选]
}
