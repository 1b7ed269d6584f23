package com.dorravan.nyasanews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void splashLoadsCategoriesAndPublishersThenOpensMain() {
        MainActivity main = startApp().get();
        assertNotNull(main.getViewModel().getCategoriesMap().getValue());
        assertEquals("Home", String.valueOf(((Toolbar) main.findViewById(R.id.toolbar)).getTitle()));
    }
}
