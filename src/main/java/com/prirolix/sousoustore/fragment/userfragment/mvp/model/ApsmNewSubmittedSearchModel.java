package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

/**
 * Gift card applications found by a search; same answer as the submitted list.
 */
public class ApsmNewSubmittedSearchModel extends ApsmNewSubmittedModel {
}
