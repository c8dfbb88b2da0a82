package com.prirolix.sousoustore.view.customviews;


public class InputTextMsgDialog {
}
