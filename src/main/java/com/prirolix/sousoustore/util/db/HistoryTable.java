package com.prirolix.sousoustore.util.db;


public class HistoryTable {
}
