package com.megaflix.data.local.entity;

/** A title kept in its own table of the local database. */
public class Series extends Media {
}
