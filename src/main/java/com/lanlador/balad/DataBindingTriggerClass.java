package com.lanlador.balad;

// Empty placeholder class related to data binding setup
public class DataBindingTriggerClass {
}
