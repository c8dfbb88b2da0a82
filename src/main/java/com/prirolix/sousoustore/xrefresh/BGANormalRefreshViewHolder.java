package com.prirolix.sousoustore.xrefresh;


public class BGANormalRefreshViewHolder {
}
