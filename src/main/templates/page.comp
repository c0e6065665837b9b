<?xml version="1.0" encoding="UTF-8"?>
<page width="0" height="0"/>
