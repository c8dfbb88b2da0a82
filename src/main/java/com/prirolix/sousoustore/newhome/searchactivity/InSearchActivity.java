package com.prirolix.sousoustore.newhome.searchactivity;


public class InSearchActivity {
}
