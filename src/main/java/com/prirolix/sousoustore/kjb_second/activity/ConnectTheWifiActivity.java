package com.prirolix.sousoustore.kjb_second.activity;


public class ConnectTheWifiActivity {
}
